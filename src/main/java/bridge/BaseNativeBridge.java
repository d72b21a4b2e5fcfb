package bridge;

import android.webkit.JavascriptInterface;

import com.stepstone.base.common.activity.SCActivity;

/**
 * The object a web page of the app calls through the "PLNativeBridge_AndroidWebAppInterfaceDefault"
 * JavaScript interface. Each screen decides which one-way messages it reacts to; the activity is
 * kept so the handler can get back to the UI thread.
 */
public abstract class BaseNativeBridge {

	protected final SCActivity activity;

	protected BaseNativeBridge(SCActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public abstract void handleOneWayTextMessage(String content);

	@JavascriptInterface
	public abstract void handleOneWayTextMessage(String content, String data);
}
