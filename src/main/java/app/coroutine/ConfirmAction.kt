package app.coroutine

/** What a dialog's confirm button runs once the dialog is dismissed (DismissClickHandler). */
typealias ConfirmAction = () -> Unit
