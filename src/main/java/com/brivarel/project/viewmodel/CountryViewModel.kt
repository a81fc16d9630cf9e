/*
 * Builds a grouped country list for a letter-indexed picker. It parses each object in the bundled
 * country.json asset into a CountryBean, then walks the index letters, adding a title row and that
 * letter's countries, plus a CountryIndex recording where the title sits. Both lists go to the
 * attached CountryView, and the method returns the milliseconds the whole pass took.
 */
package com.brivarel.project.viewmodel

import android.content.Context

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.common.network.bean.CountryIndex
import com.brivarel.project.common.utils.JsonUtils
import com.brivarel.project.common.utils.PinyinUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.CountryView

import kotlinx.coroutines.runBlocking

import org.json.JSONArray

class CountryViewModel : BaseViewModel() {
    fun fetchCountryResource(context: Context): Long {
        val startTime = System.currentTimeMillis()
        // countryList is the flattened display list of title rows and countries, and
        // countryIndexList maps each letter to its title row's position in countryList.
        val countryIndexList = ArrayList<CountryIndex>()
        val countryList = ArrayList<CountryBean>()
        val countryBeanList = ArrayList<CountryBean>(0)

        AppLog.e("开始解析")
        //读取assets下面的country.json文件
        val inputStream = context.assets.open("country.json")
        // use closes the reader, and the asset stream under it, once the whole file has been read
        // into one string.
        val jsonResource = inputStream.bufferedReader().use {
            it.readText()
        }
        val jsonArray = JSONArray(jsonResource)
        val jsonObjectCount = jsonArray.length()
        for (i in 0 until jsonObjectCount) {
            val jsonObject = jsonArray.getJSONObject(i)
            val itemTxt = jsonObject.toString()
            //将json转成java对象
            val countryBean = JsonUtils.gson.fromJson(itemTxt, CountryBean::class.java)
            countryBeanList.add(countryBean)
        }

        getAlphabet().forEach {
            // The common group is built first while countryList is empty, so its index is 0. Every
            // country whose cn contains 中国 is added here, and those countries appear again under
            // their own letter below.
            if (it == '常') {
                //当当前字母是常的时候 我们把中国的分组新建出来吧
                countryIndexList.add(CountryIndex(it, countryList.size))
                //遍历国家列表
                val titleBean = CountryBean("常用", "title", "title")
                countryList.add(titleBean)
                val filterChineseList = countryBeanList.filter { c ->
                    c.cn.contains("中国")
                }
                countryList.addAll(filterChineseList)
                return@forEach
            }
            /**
             * 可以看到上面是常 这儿是常规模式 遍历A-Z
             * 构建索引和国家列表 例如 A 0
             * 就是国家列表里面 索引值为 0 的是 A
             */

            //遍历国家列表
            val filterCountryList = countryBeanList.filter { c ->
                val firstLetter = PinyinUtils.getFirstLetter(c.cn)
                // A country whose first letter is null or matches no letter from A to Z gets no
                // letter group.
                firstLetter != null && firstLetter.toUpperCase().startsWith(it)
            }

            // A letter with no countries gets neither a title row nor an index entry. For example,
            // with two common countries, rows 0 to 2 are used, so the first letter title lands at
            // position 3.
            if (filterCountryList.isNotEmpty()) {
                countryIndexList.add(CountryIndex(it, countryList.size))
                val titleBean = CountryBean(it.toString(), "title", "title")
                countryList.add(titleBean)
                //国家列表里面增加国家信息
                countryList.addAll(filterCountryList)
            }
        }
        //通知视图更新
        runBlocking {
            // runBlocking has nothing to suspend, so both callbacks run synchronously on the
            // caller's thread, list first and then index. Nothing is delivered if no CountryView
            // is attached.
            userView?.onCountryResponse(countryList)
            userView?.onCountryIndexResponse(countryIndexList)
        }

        val endTime = System.currentTimeMillis()

        return endTime - startTime
    }

    val userView: CountryView?
        get() {
            return baseView as? CountryView
        }

    /**
     * The index letters: "常" (common countries) first, then A to Z.
     */
    private fun getAlphabet(): List<Char> = listOf('常') + ('A'..'Z')
}
