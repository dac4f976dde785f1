/*
 * Lists the activities that can handle a given intent, showing each one's label and icon, and on a
 * tap points that intent at the chosen activity and passes it to the callback. The list is queried
 * once from the package manager at construction and submitted to ListAdapter, which diffs later
 * lists with DIFF_CALLBACK. Every row shares the same intent object, so a component set by one tap
 * stays on it until another tap replaces it.
 */
package com.gartebex.radiomg.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R
import android.content.pm.ResolveInfo

class ResolvedAppRecyclerAdapter(
	context: Context,
	val intent: Intent,
	val clickListener: (Intent) -> Unit
) : ListAdapter<ResolveInfo, ResolvedAppRecyclerAdapter.ResolvedAppViewHolder>(DIFF_CALLBACK) {

	init {
		// MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, the ones an
		// implicit startActivity can reach.
		val apps = context.packageManager.queryIntentActivities(
			intent, PackageManager.MATCH_DEFAULT_ONLY
		)
		submitList(apps)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResolvedAppViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val view = layoutInflater.inflate(R.layout.list_item_resolved_app, parent, false)
		return ResolvedAppViewHolder(view)
	}

	override fun onBindViewHolder(holder: ResolvedAppViewHolder, position: Int) {
		val resolveInfo = getItem(position)
		val context = holder.itemView.context
		val packageManager = context.packageManager
		val appLabel = resolveInfo.loadLabel(packageManager)
		val appIcon = resolveInfo.loadIcon(packageManager)
		val info = resolveInfo.activityInfo
		holder.appName.text = appLabel
		holder.appIcon.setImageDrawable(appIcon)
		// The listener is set again on every bind, so a recycled row never keeps the activity of
		// the item it showed before.
		holder.itemView.setOnClickListener {
			// Target the chosen activity explicitly before handing the intent back
			intent.component = ComponentName(info.applicationInfo.packageName, info.name)
			clickListener.invoke(intent)
		}
	}

	class ResolvedAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		/**
		 * The !! makes a layout that lacks either view fail as soon as a holder is created, not
		 * later at bind time.
		 */
		val appName = itemView.findViewById<TextView>(R.id.app_name_text)!!
		val appIcon = itemView.findViewById<ImageView>(R.id.app_icon)!!
	}

	companion object {
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ResolveInfo>() {
			override fun areItemsTheSame(
				oldItem: ResolveInfo,
				newItem: ResolveInfo
			): Boolean {
				// Identity rests on ResolveInfo's own equals.
				return oldItem == newItem
			}

			override fun areContentsTheSame(
				oldItem: ResolveInfo,
				newItem: ResolveInfo
			): Boolean {
				// Only labelRes is compared, so a changed icon or a label given as text rather
				// than as a resource does not count as a content change.
				return oldItem.labelRes == newItem.labelRes
			}
		}
	}

}
