package app.coroutine

@Suppress("UNCHECKED_CAST")
internal class ReflectiveHolder<D : InstantiableBase> {
    init {
        // The returned value is not kept.
        com.haibin.calendarview.i_2.v {
            // The class passed in needs a no-argument constructor, or this call throws.
            com.google.gson.internal.h.d(this).getDeclaredConstructor().newInstance() as D
        }
    }
}
