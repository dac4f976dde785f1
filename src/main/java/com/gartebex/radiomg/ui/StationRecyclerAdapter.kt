/*
 * Shows a list of stations grouped under genre headers. Each bind does four things: it loads the
 * album art, starts a background job that stores the art's colours in the database, observes the
 * station's database row to show the favourite star, and builds the title with a listener count. A
 * genre header appears only when the genre differs from the previous row's. The diff matches items
 * by station and genre id, and onCurrentListChanged rebinds rows whose predecessor's genre
 * changed. Each holder keeps its LiveData so that the next bind can detach the old observer.
 */
package com.gartebex.radiomg.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.App
import com.gartebex.radiomg.R
import com.gartebex.radiomg.db.Station
import com.gartebex.radiomg.db.StationAndGenre
import com.gartebex.radiomg.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * rowClickListener receives the station id; when it is null, taps do nothing.
 */
class StationRecyclerAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val rowClickListener: ((String) -> Unit)? = null
    ): ListAdapter<StationAndGenre, StationRecyclerAdapter.StationViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_station, parent, false)
        return StationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = getItem(position).station
        val genre = getItem(position).genre?.genre

        Utils.loadAlbumBitmap(holder.icon, station.albumArtUri)

        // This runs on every bind, so scrolling back to a row repeats the extraction and the
        // database write. The job uses the App.instance scope rather than lifecycleOwner, so it
        // keeps running after the row is recycled.
        App.instance.launch(Dispatchers.IO) {
            // Load the album art bitmap so that its colors can be extracted and stored.
            Utils.getAlbumAsBitmap(station.albumArtUri).also { albumArt ->
                val updatedStation = Utils.extractColorsFromPalette(station, albumArt)
                // Only the colors go onto the row as it is now: what was bound may be stale by then
                // (listeners from the sync, a favourite, the current track).
                App.db.stations().getById(station.stationId)?.let {
                    // The colours are copied onto the freshly read row, and the write is skipped
                    // if the station no longer exists.
                    App.db.stations().update(it.copy(colorPrimary = updatedStation.colorPrimary,
                        colorText1 = updatedStation.colorText1, colorText2 = updatedStation.colorText2))
                }
            }
        }


        //
        // Favorite
        //
        holder.star.visibility = View.INVISIBLE
        // Without this, a recycled holder would keep reporting the star state of the station it
        // showed before.
        holder.stationLiveData?.removeObservers(lifecycleOwner)
        holder.stationLiveData = App.db.stations().getByIdLive(station.stationId).apply {
            observe(lifecycleOwner, holder.starShower)
        }

        //
        // Text
        //
        holder.name.text = SpannableStringBuilder(station.title).apply {
            // A count of zero adds nothing. For example, "Jazz" with 12 listeners becomes "Jazz "
            // followed by the plural text, drawn in grey at 70% size.
            if (station.listeners != 0L) {
                append(" ")
                val text = holder.name.resources.getQuantityString(R.plurals.x_listeners, station.listeners.toInt(), station.listeners)
                // start is taken after the space is appended, so the space stays unstyled.
                val start = length
                append(text)
                setSpan(RelativeSizeSpan(0.7f), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(Color.GRAY), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        holder.description.text = station.description

        holder.card.setOnClickListener {
            rowClickListener?.invoke(station.stationId)
        }

        //
        // Genre
        //
        holder.genre.apply {
            text = genre
            visibility = if (genre.isNullOrEmpty()) {
                View.GONE
            } else {
                // For rows Rock, Rock, Jazz, the header shows only at positions 0 and 2.
                if (position != 0) {
                    val previousGenre = getItem(position - 1).genre?.genre
                    if (previousGenre == genre) View.GONE else View.VISIBLE
                } else {
                    View.VISIBLE
                }
            }

        }
    }

    /**
     * A row's genre header depends on the row before it, which the diff doesn't compare, so the
     * rows whose previous genre changed are bound again.
     */
    override fun onCurrentListChanged(previousList: List<StationAndGenre>, currentList: List<StationAndGenre>) {
        // At position 0, getOrNull gives null, so the first row counts as having no previous
        // genre.
        fun genreBefore(list: List<StationAndGenre>, position: Int) = list.getOrNull(position - 1)?.genre?.genre
        currentList.forEachIndexed { position, item ->
            val old = previousList.indexOfFirst { DIFF_CALLBACK.areItemsTheSame(it, item) }
            // Items new to the list (old == -1) are skipped, because they are bound anyway.
            if (old != -1 && genreBefore(previousList, old) != genreBefore(currentList, position)) {
                notifyItemChanged(position)
            }
        }
    }

    @Suppress("PropertyName")
    inner class StationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val card: View = itemView.findViewById(R.id.station_layout)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val name: TextView = itemView.findViewById(R.id.name)
        val description: TextView = itemView.findViewById(R.id.description)
        val star: ImageView = itemView.findViewById(R.id.star)
        val genre: TextView = itemView.findViewById(R.id.genre)

        var stationLiveData: LiveData<Station?>? = null

        /**
         * A single observer per holder is reused on every bind; a null station hides the star.
         */
        val starShower = object : Observer<Station?> {
            override fun onChanged(station: Station?) {
                star.visibility = if (station != null && station.isFavorite) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StationAndGenre>() {
            override fun areItemsTheSame(oldItem: StationAndGenre, newItem: StationAndGenre): Boolean {
                // A station listed under two genres counts as two distinct items.
                return oldItem.station.stationId == newItem.station.stationId
                        && oldItem.genre?.genreId == newItem.genre?.genreId
            }

            override fun areContentsTheSame(oldItem: StationAndGenre, newItem: StationAndGenre): Boolean {
                // The favourite flag and colours are not compared, so changes to them don't rebind
                // the row through the diff; the star follows the LiveData observer instead.
                return oldItem.station.albumArtUri == newItem.station.albumArtUri
                        && oldItem.station.title == newItem.station.title
                        && oldItem.station.description == newItem.station.description
                        && oldItem.station.listeners == newItem.station.listeners
                        && oldItem.genre?.genre == newItem.genre?.genre
            }
        }
    }
}
