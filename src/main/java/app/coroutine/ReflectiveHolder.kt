/*
 * Sets up a lazy initializer that would instantiate the subclass's first generic type argument
 * through its no-argument constructor.
 */
package app.coroutine

import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
class ReflectiveHolder<D : InstantiableBase> {
    init {
        // The returned value is not kept.
        lazy {
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
                .getDeclaredConstructor().newInstance() as D
        }
    }
}
