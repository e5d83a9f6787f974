/*
 * Context shortcuts for a LayoutInflater and for private files, directories and external cache
 * files, with the mode fixed to MODE_PRIVATE.
 */
package com.selrinia.comic.base.ext

import android.content.Context
import android.view.LayoutInflater
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/**
 * Only builds a path under filesDir; no file is created or opened.
 */
fun Context.openFile(fileName: String) =
    File(filesDir, fileName)

@Throws(FileNotFoundException::class)
fun Context.openFileOutput(fileName: String): FileOutputStream =
    openFileOutput(fileName, Context.MODE_PRIVATE)

fun Context.openExternalCacheFile(fileName: String) = File(externalCacheDir, fileName)

fun Context.getDir(dirName: String): File = getDir(dirName, Context.MODE_PRIVATE)
