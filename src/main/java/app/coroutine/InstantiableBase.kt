package app.coroutine

/** A model the presenters' ReflectiveHolder creates by its no-argument constructor. */
interface InstantiableBase
