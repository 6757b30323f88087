// The lazy ViewModelStoreOwner of fragment-ktx's viewModels(): a kotlin.Lazy (kotlin.Lazy).
package lazy;

public interface LazyStoreOwner extends kotlin.Lazy {
}
