/*
 * Builds the fixed, ordered list of entries for the settings screen, each identified only by an
 * integer type taken from SettingMenu's constants.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.framework.vm.BaseViewModel

class SettingViewModel : BaseViewModel(){

    /**
     * Returns a new list on each call. JOIN_US and UNSUBSCRIBE are defined but not included.
     */
    fun getSettingMenu():List<SettingMenu>{
        val list=ArrayList<SettingMenu>()
        list.add(SettingMenu(SettingMenu.NEW_GUIDE))
        list.add(SettingMenu(SettingMenu.NIGHT_MODE))
        list.add(SettingMenu(SettingMenu.CLEAR_MEMORY))
        list.add(SettingMenu(SettingMenu.PASSWORD))
        list.add(SettingMenu(SettingMenu.DIVIDER))
        list.add(SettingMenu(SettingMenu.AUTHORITY_WEIBO))
        list.add(SettingMenu(SettingMenu.CONTRACT_US))
        list.add(SettingMenu(SettingMenu.OTHER))
        return list
    }


    /**
     * Type values are distinct integers from 0 to 9, declared out of numeric order.
     */
    class SettingMenu(val type:Int){
        companion object {
            const val NIGHT_MODE=0
            const val CLEAR_MEMORY=1
            const val DIVIDER=2

            const val JOIN_US=4
            const val PASSWORD=5
            const val CONTRACT_US=3
            const val AUTHORITY_WEIBO=6
            const val NEW_GUIDE=7
            const val UNSUBSCRIBE=8
            const val OTHER=9
        }
    }


}
