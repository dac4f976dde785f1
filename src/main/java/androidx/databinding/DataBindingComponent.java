package androidx.databinding;

/**
 * Written by the DataBinding compiler into every app that uses data binding (databinding-runtime
 * does not ship it). The app's adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
