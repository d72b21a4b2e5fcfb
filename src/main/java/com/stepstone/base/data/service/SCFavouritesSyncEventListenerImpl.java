package com.stepstone.base.data.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;

import app.contracts.DataSource;

import fp.o_2;

import io.reactivex.subjects.b_2;
import io.reactivex.subjects.c_2;

import javax.inject.Inject;

/**
 * Turns the favourites-synced broadcast into stream items.
 */
public class SCFavouritesSyncEventListenerImpl implements DataSource {

  private final c_2<Item> subject;
  private final IntentFilter filter;
  private final p0.a_2 registrar;
  private final BroadcastReceiver receiver;

  @Inject
  public SCFavouritesSyncEventListenerImpl(Application application, SCAndroidObjectsFactory androidObjectsFactory) {
    this.subject = b_2.E0();
    this.registrar = androidObjectsFactory.p(application);
    this.receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Every matching broadcast emits a new, empty Item, and nothing from the intent is read.
        subject.d(new Item());
      }
    };
    this.filter = androidObjectsFactory.n("com.stepstone.base.FAVOURITES_SYNCED_EVENT");
  }

  @Override
  public o_2<Item> getItems() {
    // The receiver is registered on each getItems call rather than in the constructor, so no item
    // arrives before the stream is first requested.
    registerReceiver();
    return subject;
  }

  @Override
  public void refresh() {
    registrar.e(receiver);
  }

  private void registerReceiver() {
    registrar.c(receiver, filter);
  }
}
