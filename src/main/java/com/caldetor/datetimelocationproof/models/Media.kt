/*
 * Models a media item whose equality and hashing use only path, never dateAdded or appendedIdUri.
 */
package com.caldetor.datetimelocationproof.models

import androidx.core.net.toUri

data class Media(
    val path: String,
) {

    var dateAdded: Long = 0
    var appendedIdUri = "".toUri()


}
