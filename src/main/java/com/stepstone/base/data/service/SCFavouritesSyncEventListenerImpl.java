/*
 * Turns the local favourites-synced broadcast into an RxJava stream of Item events. Calling
 * getItems registers a receiver with a LocalBroadcastManager and returns a PublishSubject, and
 * each matching broadcast pushes a new Item into it. refresh unregisters the receiver, so events
 * stop until getItems is called again.
 */
package com.stepstone.base.data.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;

import app.contracts.DataSource;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public class SCFavouritesSyncEventListenerImpl implements DataSource {

  /**
   * A PublishSubject replays nothing, so subscribers see only broadcasts that arrive after they
   * subscribe.
   */
  private final Subject<Item> subject;
  private final IntentFilter filter;
  private final LocalBroadcastManager registrar;
  private final BroadcastReceiver receiver;

  @Inject
  public SCFavouritesSyncEventListenerImpl(Application application, SCAndroidObjectsFactory androidObjectsFactory) {
    this.subject = PublishSubject.create();
    this.registrar = androidObjectsFactory.createLocalBroadcastManager(application);
    this.receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        subject.onNext(new Item());
      }
    };
    this.filter = androidObjectsFactory.createIntentFilter("com.stepstone.base.FAVOURITES_SYNCED_EVENT");
  }

  @Override
  public Observable<Item> getItems() {
    registerReceiver();
    return subject;
  }

  @Override
  public void refresh() {
    registrar.unregisterReceiver(receiver);
  }

  private void registerReceiver() {
    // Unregistering before registering keeps repeated getItems calls from stacking registrations,
    // so each broadcast still yields one Item.
    registrar.unregisterReceiver(receiver);
    registrar.registerReceiver(receiver, filter);
  }
}
