/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding, not served by
 * a registry): the component handed to the binding classes; the app defines no adapters on it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
