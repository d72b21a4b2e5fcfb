/*
 * Shows the account-creation web page in SCWebViewActivity and closes with RESULT_OK once the
 * page's script reports success. Before the base setup runs, setUpWebView wipes the WebView's
 * cache, history and stored web data. Afterwards it registers a NativeBridge that watches for the
 * success message and posts setSuccessAndFinish to the UI thread. IntentHelper builds the
 * launching Intent.
 */
package com.stepstone.feature.login.presentation.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.common.activity.web.SCWebViewActivity;
import com.stepstone.base.core.common.os.SCWebViewUtil;
import com.stepstone.base.util.analytics.command.pageview.SCCreateAccountPageView;

import javax.inject.Inject;

import bridge.BaseNativeBridge;

public class SCCreateAccountActivity extends SCWebViewActivity {
	@Inject
	SCWebViewUtil webViewUtil;
	@Inject
	SCCreateAccountPageView createAccountPageView;

	/**
	 * The result is set before finish, so a caller that started this screen for a result receives
	 * RESULT_OK.
	 */
	private void setSuccessAndFinish() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void setUpWebView() {
		// Clear cache in web view while creating the account
		getWebView().clearCache(true);
		getWebView().clearHistory();
		webViewUtil.clearData();

		super.setUpWebView();

		// Page scripts reach NativeBridge only under this exact name.
		getWebView().addJavascriptInterface(new NativeBridge(this), "PLNativeBridge_AndroidWebAppInterfaceDefault");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showStripe();
	}

	@Override
	protected void onOrientationChanged() {
		// Each orientation change sends the create-account page view to the tracker again.
		getTrackerManager().track(createAccountPageView);
	}

	private class NativeBridge extends BaseNativeBridge {

		NativeBridge(SCActivity activity) {
			super(activity);
		}

		/**
		 * WebView calls this off the UI thread, so finishing is posted to the UI thread. Only the
		 * exact success string acts, and any other content, including null, is ignored.
		 */
		@JavascriptInterface
		@Override
		public void handleOneWayTextMessage(String content) {
			if ("plNativeBridgeCreateAccountSuccess".equals(content)) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SCCreateAccountActivity.this.setSuccessAndFinish();
					}
				});
			}
		}

		/**
		 * The data argument is dropped, and only content decides the outcome.
		 */
		@JavascriptInterface
		@Override
		public void handleOneWayTextMessage(String content, String data) {
			handleOneWayTextMessage(content);
		}
	}

	public static class IntentHelper {

		/**
		 * Code that reads these extras must use the same literal keys.
		 */
		public static Intent createIntent(Context context, String url, String pageTitle) {
			final Intent createAccountActivityIntent = new Intent(context, SCCreateAccountActivity.class);
			createAccountActivityIntent.putExtra("url", url);
			createAccountActivityIntent.putExtra(
					"pageTitle",
					pageTitle
			);
			return createAccountActivityIntent;
		}
	}
}
