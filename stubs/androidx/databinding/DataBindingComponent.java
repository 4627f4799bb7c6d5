package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served):
 * the component the generated bindings receive; this app declares no binding adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
