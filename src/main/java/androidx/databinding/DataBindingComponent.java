package androidx.databinding;

/**
 * Generated for the app by data binding: no binding adapter here needs an instance, so it has no
 * getters. Every DataBinderMapperImpl and ViewDataBinding of the app takes it.
 */
public interface DataBindingComponent {
}
