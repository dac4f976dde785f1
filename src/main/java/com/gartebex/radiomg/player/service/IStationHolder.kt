/*
 * Declares one mutable Station property, so callers can read or replace the station an implementer
 * holds.
 */
package com.gartebex.radiomg.player.service

import com.gartebex.radiomg.db.Station

interface IStationHolder {
    var station: Station
}
