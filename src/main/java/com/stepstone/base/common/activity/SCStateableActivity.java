/*
 * Adds a StateManager to SCActivity, built only after the base onCreate has injected members. On
 * destroy, the activity unsubscribes itself from the manager's store, when one exists, before the
 * base teardown releases the scope.
 */
package com.stepstone.base.common.activity;

import android.os.Bundle;

import state.State;
import state.StateManager;
import state.StateObserver;
import state.Stateful;

public abstract class SCStateableActivity<STATE extends State> extends SCActivity implements Stateful<STATE>, StateObserver {

    protected StateManager<STATE> stateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateManager = new StateManager<>(this);
    }

    @Override
    protected void onDestroy() {
        if (stateManager.getStore() != null) {
            stateManager.getStore().unsubscribe(this);
        }

        super.onDestroy();
    }
}
