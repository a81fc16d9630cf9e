/*
 * Shows a full-screen, swipeable pager of image URLs with a dot indicator that follows the
 * selected page, plus optional save and delete buttons. The router fills the public fields from
 * the intent before anything else in onCreate reads them. The inner adapter reads imageList
 * directly for its page count and URLs, so a confirmed delete only has to shrink that list and
 * notify the adapter. Leaving through onBackPressed, which a photo tap also calls, returns the
 * possibly shortened list to the caller as the "result" extra with RESULT_OK.
 */
package com.brivarel.project.moments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.brivarel.project.R
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.utils.ImageUtils
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.dialog.AlertFragment
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import kotlinx.android.synthetic.main.activity_images_preview.*

class MomentPhotosPreviewActivity : ActivityBase() {

    // ARouter's inject call assigns these fields, and @JvmField exposes them as plain fields so it
    // can write them; canDelete, currentIndex and canSave keep these defaults when their extra is
    // absent.
    @JvmField var imageList: ArrayList<String> = arrayListOf()
    @JvmField var canDelete = false
    @JvmField var currentIndex = 0
    @JvmField var canSave = true


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so imageList, currentIndex and the flags already hold the caller's
        // values when the pager and buttons are set up below.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        val adapter = ImageAdapter(this)

        vpImages.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so as many as seven
        // PhotoViews can be attached at once.
        vpImages.offscreenPageLimit = 3
        vpImages.setCurrentItem(currentIndex, false)
        val imgCount = imageList.size
        vpIndicator.count = imgCount
        vpIndicator.setSize(ConvertUtils.dp2px(3.0f).toFloat())
        vpIndicator.setColor(Color.WHITE, Color.parseColor("#88DBDBDB"))
        // The dots only make sense with several images, so a list of one or zero hides the
        // indicator and skips setting its selection.
        if (imgCount >= 2) {
            vpIndicator.visibility = View.VISIBLE
            vpIndicator.selectedIndex = currentIndex
        } else {
            vpIndicator.visibility = View.GONE
        }

        vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                vpIndicator.selectedIndex = position
            }
        })
        tvSave.setOnClickListener {
            // Reads the pager's position at tap time, so the image saved to the public image
            // directory is the one on screen.
            ImageUtils.downloadImage(this, imageList[vpImages.currentItem], FileManager.getPublicImageDir())
        }
        tvDelete.setOnClickListener {
            // The position is captured when the dialog opens, and confirming removes that index
            // from the shared list.
            val currentItem = vpImages.currentItem
            AlertFragment.Builder(this@MomentPhotosPreviewActivity)
                .setTitle("确认删除？")
                .setCancel("取消", null)
                .setConfirm("确认", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        imageList.removeAt(currentItem)
                        // Together with getItemPosition returning POSITION_NONE, this rebuilds
                        // every page. Deleting index 1 of three images leaves two pages and two
                        // indicator dots.
                        adapter.notifyDataSetChanged()
                        vpIndicator.count = imageList.size
                        // Deleting the last image closes the screen and returns an empty list as
                        // the result.
                        if (imageList.isEmpty()) {
                            onBackPressed()
                        }
                    }
                })
                .show()
        }
        tvDelete.visibility = (if (canDelete) View.VISIBLE else View.GONE)
        tvSave.visibility = (if (canSave) View.VISIBLE else View.GONE)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The caller receives the current list, so any deletions made here are reported back.
        intent.putStringArrayListExtra("result", imageList)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_images_preview
    }

    // Keeps a pool of PhotoViews: destroyItem returns views to it and instantiateItem takes them
    // out again.
    inner class ImageAdapter(private val context: Context) : PagerAdapter() {
        private val imageVies = ArrayList<PhotoView>()

        override fun getCount(): Int {
            return imageList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // Reuse a recycled PhotoView, creating one only when the pool is empty
            var item: PhotoView
            if (imageVies.isEmpty()) {
                item = PhotoView(context)
                // The tap-to-close listener is attached only when a view is created, and it stays
                // with the view each time the view is reused.
                item.setOnPhotoTapListener { imageView, x, y -> onBackPressed() }
                imageVies.add(item)
            }
            // Taking the view out of the pool means an attached page is never handed out a second
            // time.
            item = imageVies.removeAt(0)
            container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Glide replaces whatever image a reused view still showed with the URL for this
            // position.
            Glide.with(context)
                .load(imageList[position])
                .into(item)

            return item
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            imageVies.add(obj as PhotoView)
            container.removeView(obj as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            // Marking every page as stale makes ViewPager destroy and re-create all pages on
            // notifyDataSetChanged, so the remaining URLs move into place after a delete.
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun enableImmersive(): Boolean {
        return false
    }
}
