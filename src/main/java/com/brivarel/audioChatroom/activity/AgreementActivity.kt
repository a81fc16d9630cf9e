/*
 * Shows one agreement page in a web view fragment and returns an acceptance result to the caller
 * when the user taps agree. ARouter injection fills `type` and `seatIndex` from the launching
 * intent. `type` then picks both the toolbar title and the page link. On agree, the result intent
 * always carries `type`. For type 1 it also stores an acceptance flag in MMKV and echoes
 * `seatIndex` back.
 */
package com.brivarel.audioChatroom.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.framework.vm.FragmentContainerView
import com.brivarel.project.framework.vm.FragmentContainerViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.brivarel.project.webview.CCJsBridgeWebViewFragment
import com.tencent.mmkv.MMKV
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class AgreementActivity : ActivityBase(), FragmentContainerView {

    private lateinit var fragmentRouter: FragmentRouter

    /**
     * Selects the title and page: only 0 and 1 have entries, and any other value gives an empty
     * title and an empty link.
     */
    @Autowired
    @JvmField
    var type = 0

    /**
     * Read back only when `type` is 1, where it is copied into the result intent.
     */
    @Autowired
    @JvmField
    var seatIndex = 0

    override fun initViewModel(): BaseViewModel {
        return FragmentContainerViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so `type` and `seatIndex` hold the intent's values before the title
        // and link are looked up below.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.iv_left)?.apply {
            setImageResource(R.drawable.ic_left_arrow)
            setOnClickListener {
                finish()
            }
        }

        // Must be assigned before `loadUrl()` runs, since `fragmentRouter` is lateinit and reading
        // it unset throws.
        fragmentRouter = FragmentRouterImpl()

        findViewById<TextViewWrapper>(R.id.tv_title)?.apply {
            setText(getTitleString())
        }

        loadUrl()

        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            val intent = Intent()
            intent.putExtra("type", type)
            if (type == 1) {
                // Persists acceptance in the default MMKV instance under "audioChatProtocol", only
                // for type 1.
                MMKV.defaultMMKV().encode("audioChatProtocol", true)
                intent.putExtra("seatIndex", seatIndex)
            }
            // The caller receives RESULT_OK only through this button; leaving by back sets no
            // result, so Android reports RESULT_CANCELED.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chatroom_agreement
    }

    private fun getTitleString(): String {
        return when(type) {
            0 -> "空主协议"
            1 -> "上麦协议"
            else -> ""
        }
    }

    private fun getUrl(): String {
        return when(type) {
            0 -> "https://agreements.example/roomUpgradeProtocol.html"
            1 -> "https://agreements.example/liveProtocol.html"
            else -> ""
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Applies the bottom slide-out animation to the closing transition.
        overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_pop_out)
    }

    private fun loadUrl() {
        // The config travels to the fragment in its arguments bundle under "hx_web_config", which
        // is why it goes through `putSerializable`.
        val config = CCJsBridgeWebViewFragment.TkpWebViewConfig()
        config.link = getUrl()
        config.showProgressBar = true
        config.swipeRefresh = true

        val fragment = CCJsBridgeWebViewFragment()
        val args = Bundle()
        args.putSerializable("hx_web_config", config)
        fragment.arguments = args

        // Replaces whatever fragment is in `fl_fragment_content`, so a single web page is shown at
        // a time.
        fragmentRouter.goTo(this, fragment, R.id.fl_fragment_content, ReplaceTransaction())
    }
}
