/*
 * Folder entry with a fixed type id and title, plus a mutable folder name and mail count.
 */
package com.garnerex.mailmaster.core

import androidx.annotation.Keep

@Keep
data class FolderBean(
    val typeId: Int,
    val title: String,
    /**
     * 文件夹名称
     */
    var folderName: String,
    /**
     * 文件夹邮件数量
     */
    var count: Int
)
