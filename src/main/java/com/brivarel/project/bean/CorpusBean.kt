/*
 * Serializable model holding a res string and an integer type.
 */
package com.brivarel.project.bean

import java.io.Serializable

class CorpusBean : Boss7Model(), Serializable {

    var res: String? = null
    var type: Int = -1
}
