/*
 * Shows a search screen whose results area is one fragment, chosen by the space type in the
 * launching intent. onCreate runs initView, which picks the music, movie or book fragment, adds it
 * to the container and then wires up the input field and the cancel button. When the keyboard's
 * search action fires, the typed text goes to that fragment. The cancel button runs the same back
 * path as the system back. The fragment reference is the only state that setup and the listeners
 * share.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivarel.project.R
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.databinding.ActivitySearchSpaceBinding
import com.brivarel.project.event.SpaceType
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.search.fragment.SearchDoFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceBookFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceMovieFragment
import com.brivarel.project.ux.search.fragment.SearchSpaceMusicFragment

/**
 *<p> 搜索空间的界面
 * 通过获取上个界面传递过来的空间类型，展示不同的界面
 *
 */
class SearchSpaceActivity: ActivityBase() {
    
    companion object{
        /**
         * The value is read as an int; if it is absent, the music type is used.
         */
        const val KEY_SPACE_TYPE  = "space_type"
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_search_space
    }
    
    override fun initViewModel(): BaseViewModel? {
        return null
    }
    
    private lateinit var mDataBinding : ActivitySearchSpaceBinding
    
    /**
     * This is set once in initView and read later by the editor-action listener, so the listener
     * always talks to the fragment that was added.
     */
    private var frgment : SearchDoFragment?= null

    override fun onBackPressed() {
        super.onBackPressed()
        // This is called after super so that the alpha fade replaces the default transition when
        // the screen leaves.
        overridePendingTransition(R.anim.enter_alpha,R.anim.exit_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        
        //获取传递的空间类型
        
        if(enableImmersive()){
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        }
       
        mDataBinding = dataBinding as ActivitySearchSpaceBinding

        // If the extra is missing, this yields SpaceType.MUSIC_TYPE.value, so the music fragment
        // is shown.
        val intExtra = intent.getIntExtra( KEY_SPACE_TYPE,SpaceType.MUSIC_TYPE.value)
        
        val beginTransaction = supportFragmentManager.beginTransaction()
       
        //创建空间对应的Fragment

        if(intExtra == SpaceType.MUSIC_TYPE.value ){
            frgment = SearchSpaceMusicFragment()
        }else if(intExtra == SpaceType.MOVIE_TYPE.value){
            frgment =  SearchSpaceMovieFragment()
        }else if(intExtra == SpaceType.BOOK_TYPE.value){
            frgment =  SearchSpaceBookFragment()
        }
        beginTransaction.add(R.id.fl_search_space,frgment as Fragment).commit()
        
        mDataBinding.etSearch.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when(actionId){
                    EditorInfo.IME_ACTION_SEARCH ->{
                        // The text is read when the action happens, not when it is typed, and is
                        // passed on even if it is empty.
                        frgment?.setSearchContent(mDataBinding.etSearch.text.toString())
                        CommonUtil.hideImm(this@SearchSpaceActivity)
                        // Returning true consumes the search action. Any other action returns
                        // false, so its default handling still runs.
                        return true
                    }
                }
                return false
            }
        })

        mDataBinding.tvCancelSearch.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Cancel goes through onBackPressed so that it gets the same fade transition as
                // the back key.
                onBackPressed()
            }
        })



    }




}
