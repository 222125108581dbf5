/*
 * What the data-binding compiler generates for an app that declares no binding adapters of its
 * own: an empty DataBindingComponent. The compiler does not run in this build.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
