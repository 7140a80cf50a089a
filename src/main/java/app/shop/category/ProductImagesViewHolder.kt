/*
 * Shows a product's images in a horizontal ViewPager2 as soon as the holder is built: the default
 * image first, then the other images. With two or more images a TabLayout is linked to the pager
 * as page indicators and the pager starts on the first page; otherwise the tabs are hidden.
 */
package app.shop.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.NotificationNoticesBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.UrlImage

/**
 * View holder showing the product images in a pager
 */
class ProductImagesViewHolder(
    val binding: NotificationNoticesBinding,
    val product: Product,
    val delegate: ProductDetailCallback,
    val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val NONE = 0
    }

    init {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // A default image plus two others gives 3 pages with tabs; a default image alone gives 1
        // page and no tabs.
        val allImages = mutableListOf<UrlImage>()
        product.urlDefaultImage?.let {
            allImages.add(it)
        }
        if (!product.urlImages.isNullOrEmpty()) {
            product.urlImages?.let { allImages.addAll(it) }
        }
        binding.viewPager.adapter = ProductImageAdapter(allImages)
        if (allImages.size > 1) {
            binding.tabLayout.visibility = View.VISIBLE
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { _, _ -> }.attach()
            binding.viewPager.setCurrentItem(NONE, false)
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        // The safe call leaves a toolbar without iv_back with no listener.
        binding.toolbar.findViewById<View>(R.id.iv_back)?.setOnClickListener {
            delegate.onBackPressed()
        }
    }

}
