package app.home

import app.adapters.NewsCategoryAdapter

/**
 * Holds the fragment that receives the category selection.
 */
class NewsCategoryClickListener constructor(private val mContext: HomeFragment) : NewsCategoryAdapter.OnNewsCategoryClickListener
