package app.ui

import com.app.khabargujarat.MainActivity
import f.l.d.r.g_2

class MainActivityCallback(private val activity: MainActivity) : g_2
