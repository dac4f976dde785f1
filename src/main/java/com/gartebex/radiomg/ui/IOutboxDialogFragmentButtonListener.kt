/*
 * Methods OutboxDialogFragment calls for its three buttons, passing the tapped view.
 */
package com.gartebex.radiomg.ui

import android.view.View

interface IOutboxDialogFragmentButtonListener {
    fun onShareClick(view: View)
    fun onOpenInExternalClick(view: View)
    fun onSendToSonosClick(view: View)
}
