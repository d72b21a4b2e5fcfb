/*
 * Turns the local login and logout broadcasts into an RxJava stream of Status values, true after
 * login and false after logout. A registered flag makes getItems register the receiver only once,
 * however often it is called. refresh unregisters the receiver and clears the flag, so the next
 * getItems registers again. Events go through one PublishSubject shared by all callers of
 * getItems.
 */
package com.stepstone.base.data.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;

import app.contracts.StatefulDataSource;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public class SCLoginChangeListenerImpl implements StatefulDataSource {

  private final Subject<Status> subject;
  private final IntentFilter filter;
  private final LocalBroadcastManager registrar;
  private final BroadcastReceiver receiver;
  /**
   * Tracks whether the receiver is currently registered with the LocalBroadcastManager; only
   * registerReceiver sets it and only refresh clears it.
   */
  private boolean registered;

  @Inject
  public SCLoginChangeListenerImpl(Application application, SCAndroidObjectsFactory androidObjectsFactory) {
    this.subject = PublishSubject.create();
    this.registrar = androidObjectsFactory.createLocalBroadcastManager(application);
    this.receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with no action cannot match either case, so it is dropped; any other action
        // falls through the switch and emits nothing.
        if (action == null) {
          return;
        }
        switch (action) {
          case "com.stepstone.base.USER_LOGGED_OUT_EVENT":
            subject.onNext(new Status(false));
            break;
          case "com.stepstone.base.USER_LOGGED_IN_EVENT":
            subject.onNext(new Status(true));
            break;
        }
      }
    };
    this.filter = androidObjectsFactory.createIntentFilter();
    this.filter.addAction("com.stepstone.base.USER_LOGGED_IN_EVENT");
    this.filter.addAction("com.stepstone.base.USER_LOGGED_OUT_EVENT");
  }

  @Override
  public Observable<Status> getItems() {
    // Registration happens on the first getItems call after construction or refresh, so no status
    // arrives before the stream is first requested.
    registerReceiver();
    return subject;
  }

  @Override
  public void refresh() {
    registrar.unregisterReceiver(receiver);
    registered = false;
  }

  private void registerReceiver() {
    if (registered) {
      return;
    }
    registrar.registerReceiver(receiver, filter);
    registered = true;
  }
}
