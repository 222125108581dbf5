/*
 * A presenter with no members beyond what BasePresenter gives.
 */
package com.jallenia.base.presenter

import app.coroutine.ReflectiveHolder

class MyFragmentPresenter : BasePresenter<ReflectiveHolder<*>>() {
}
