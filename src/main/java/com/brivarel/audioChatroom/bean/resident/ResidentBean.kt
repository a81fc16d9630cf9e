package com.brivarel.audioChatroom.bean.resident

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

/**
 * Item type of the resident record lists.
 */
class ResidentBean : Boss7Model(), Serializable
