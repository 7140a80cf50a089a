/*
 * Navigation action that carries a product id, building a new Bundle on each read of arguments
 * with the id stored as an Int under the key "idProduct".
 */
package navigation2

import android.os.Bundle
import com.proyecto.sportcentinela.R
import androidx.navigation.NavDirections

public data class ActionNavToShopProduct(
  public val idProduct: Int,
) : NavDirections {
  public override val actionId: Int = R.id.action_nav_to_shop_product

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putInt("idProduct", this.idProduct)
      return result
    }
}
