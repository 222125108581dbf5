package com.jallenia.base.presenter

import app.coroutine.ReflectiveHolder

/** The scratch card's presenter: its requests run through BasePresenter.launch. */
class GuaguaActivityPresenter : BasePresenter<ReflectiveHolder<*>>()
