package com.ralterix.android.tools.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The tool screens' base. onCreate lays out the "layoutResID" extra when one is given, else
 * getLayoutId(), makes the ViewModel of getViewModel(), then runs initView, initDataObserver and
 * loadData in that order. The "darkID" extra asks for dark status-bar text (getDarkFront()). The
 * screen is a CoroutineScope on the main thread, cancelled in onDestroy.
 *
 * Written in Java because subclasses read the dark flag both as the property darkFront and as the
 * call getDarkFront().
 */
public abstract class BaseLibActivity<VM extends BaseViewModel<?>> extends AppCompatActivity
        implements CoroutineScope {

    private final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
    private VM mViewModel;
    private boolean darkFront;

    public abstract int getLayoutId();

    public abstract Class<VM> getViewModel();

    public abstract void initView();

    public abstract void initDataObserver();

    public void loadData() {
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public boolean getDarkFront() {
        return darkFront;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return mainScope.getCoroutineContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkFront = getIntent().getBooleanExtra("darkID", false);
        setContentView(getIntent().getIntExtra("layoutResID", getLayoutId()));
        mViewModel = new ViewModelProvider(this).get(getViewModel());
        initView();
        initDataObserver();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(mainScope, null);
    }
}
