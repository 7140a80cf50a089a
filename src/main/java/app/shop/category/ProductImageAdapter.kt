/*
 * Turns a product's image list into ImageView items, one per URL, each loaded with loadUrl when it
 * is bound.
 */
package app.shop.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.UrlImage
import extensions.loadUrl

/** A product's images, one page each. */
class ProductImageAdapter(private val images: List<UrlImage>) : RecyclerView.Adapter<ProductImageAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_product_image, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.image.loadUrl(images[position].url)

    override fun getItemCount() = images.size
}
