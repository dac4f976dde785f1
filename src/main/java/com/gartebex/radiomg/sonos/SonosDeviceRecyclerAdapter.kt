/*
 * Shows SonosDevice entries as grid cells labelled with their room name and passes taps to an
 * optional callback. Lists given to submitList are diffed through DIFF_CALLBACK, which decides
 * which cells are rebound.
 */
package com.gartebex.radiomg.sonos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.radiomg.R

class SonosDeviceRecyclerAdapter : ListAdapter<SonosDevice, SonosDeviceRecyclerAdapter.SonosDeviceViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SonosDevice>() {
            override fun areItemsTheSame(oldItem: SonosDevice, newItem: SonosDevice): Boolean {
                // Identity relies on SonosDevice equality, so two entries that are not equal count
                // as different devices even if they share a room name.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: SonosDevice, newItem: SonosDevice): Boolean {
                // Only roomName is compared because it is the only field a cell displays.
                return oldItem.roomName == newItem.roomName
            }
        }
    }

    /**
     * Read at tap time, so assigning it later still reaches existing cells; while null, taps do
     * nothing.
     */
    var deviceClickListener: ((SonosDevice) -> Unit)? = null

    class SonosDeviceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.roomName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SonosDeviceViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_item_sonos_device, parent, false)
        return SonosDeviceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SonosDeviceViewHolder, position: Int) {
        val device = getItem(position)

        holder.name.text = device.roomName
        // Rebinding replaces this listener, so a recycled cell never reports the device it
        // previously showed.
        holder.itemView.setOnClickListener {
            deviceClickListener?.invoke(device)
        }
    }


}
