/*
 * Tracks users picked for @-mentions in a text input and keeps them in step with edits. An editor
 * calls checkMentioned to spot a typed "@", addMentionedUser once a user is picked, onTextChanged
 * after each edit, and getUserList at send time. mentionedInput holds the previous text so
 * onTextChanged can detect a one-character deletion.
 */
package com.brivarel.project.conversation.helper

import com.brivarel.project.common.network.bean.user.UserInfo

class MentionHelper {

    private val mentionedRegexList = HashSet<String>()
    private val mentionedUsers = arrayListOf<UserInfo>()

    private var checkedInput: String? = null
    private var mentionedInput: String? = null

    fun addMentionedUser(userInfo: UserInfo) {
        mentionedRegexList.add(userInfo.mentionedRegex)
        mentionedUsers.add(userInfo)
    }

    /**
     * Returns true only when the text grew since the last call and the inserted span is exactly
     * "@". For example, "hi" then "hi@" with start 2 and lengthAfter 1 gives true, while a
     * deletion (lengthAfter 0) gives an empty span and false. start + lengthAfter must not pass
     * the text's end.
     */
    fun checkMentioned(it: String, start: Int, lengthAfter: Int): Boolean {
        var inputChar = it.substring(start, start + lengthAfter)
        if (it.length > (checkedInput?.length ?: 0)) {
            checkedInput = it
            if (inputChar == "@") {
                return true
            }
        }
        checkedInput = it
        return false
    }

    /**
     * Returns the ids of tracked users whose mention text still appears, in the order they were
     * picked; a user added twice is listed twice.
     */
    fun getUserList(text: String): List<String> {
        val userList = mutableListOf<String>()
        mentionedUsers.forEach {
            if (text.contains(it.mentionedRegex))
                userList.add(it.id)
        }
        return userList
    }

    fun mentioned() {
        mentionedUsers.clear()
    }

    fun clearMentionStorage() {
        mentionedUsers.clear()
        mentionedRegexList.clear()
    }

    fun onTextChanged(changedText: String, selfStart: Int): String? {
        mentionedUsers.forEach { user ->
            val mentionedRegex = user.mentionedRegex
            val userRegex = user.userRegex
            if (changedText.contains(mentionedRegex)) {
                mentionedRegexList.add(mentionedRegex)
                return@forEach
            }
            val shouldDeleteSelf = when (mentionedInput) {
                null -> {
                    changedText.length
                }
                else -> {
                    changedText.length - (mentionedInput ?: "").length
                }
            }
            // A user whose mention text is gone loses its entry in mentionedRegexList but stays in
            // mentionedUsers unless the tag-delete case below applies.
            mentionedRegexList.remove(mentionedRegex)
            // The && order means the last-char lookup runs only when the text shrank by exactly
            // one char (e.g. 8 to 7), so the old text has at least one char. If that deleted char
            // was a trailing space and the user's tag ends right at selfStart, the whole tag is
            // cut and the new text returned.
            if (changedText.contains(userRegex) && shouldDeleteSelf == -1 && (mentionedInput ?: "")[(mentionedInput ?: "").length - 1] == ' ') {
                var mentionedRegexIndex = changedText.indexOf(userRegex)
                var regexEndIndex = mentionedRegexIndex + userRegex.length
                if (regexEndIndex == selfStart) {
                    mentionedInput = changedText
                    mentionedUsers.remove(element = user)
                    return changedText.removeRange(startIndex = mentionedRegexIndex, endIndex = regexEndIndex).toString()
                }
            }
        }
        mentionedInput = changedText
        return null
    }
}
