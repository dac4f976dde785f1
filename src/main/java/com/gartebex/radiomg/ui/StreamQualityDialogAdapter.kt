package com.gartebex.radiomg.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Stream
import com.gartebex.radiomg.util.Utils
import com.gartebex.radiomg.util.isDarkTheme

/**
 * The data list is fixed at construction, so the row count never changes.
 */
class StreamQualityDialogAdapter(
        context: Context,
        private val data: List<Stream>,
        private val selectedId: String?,
        private val themeColor: Int)
    : RecyclerView.Adapter<StreamQualityDialogAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Row clicks do nothing until setClickListener is called.
     */
    private var clickListener: ItemClickListener? = null

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal var titleTextView: StreamQualityTextView = itemView.findViewById(R.id.title)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder has no bound
            // position, and it is passed on unchanged.
            clickListener?.onItemClick(view, adapterPosition)
        }
    }

    // Inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.dialog_stream_quality_item, parent, false)
        return ViewHolder(view)
    }

    // Binds the data to textviews in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stream = data[position]
        holder.titleTextView.run {
            text = stream.title
            // The selected state picks the selected color from the state list set below.
            isSelected = stream.streamId == selectedId
            streamQuality = stream.quality
            setTextColor(Utils.buildSelectedColorStateList(themeColor, context.isDarkTheme()))
        }

    }

    // total number of rows
    override fun getItemCount(): Int {
        return data.size
    }

    // convenience method for getting data at click position
    internal fun getItem(position: Int): Stream {
        // Out of range, this throws IndexOutOfBoundsException.
        return data[position]
    }

    // allows clicks events to be caught
    internal fun setClickListener(itemClickListener: ItemClickListener) {
        this.clickListener = itemClickListener
    }

    // receives click events for rows
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
