/*
 * Keeps a saved listing's local state in memory. The four-argument constructor takes a known row
 * id, and the three-argument one passes null for a record with no row yet. Only the status can
 * change after construction.
 */
package com.stepstone.base.db.model;

import app.models.FavouriteStatus;

/** A saved listing as kept on the device: its row id (once stored), server id, sync status and country. */
public class FavouriteRecord {

    private final Integer id;
    private final String listingServerId;
    /**
     * The only non-final field, so a status change updates this same record rather than creating a
     * new one.
     */
    private FavouriteStatus status;
    private final String countryCode;

    public FavouriteRecord(FavouriteStatus status, String listingServerId, String countryCode) {
        this(null, listingServerId, status, countryCode);
    }

    public FavouriteRecord(Integer id, String listingServerId, FavouriteStatus status, String countryCode) {
        this.id = id;
        this.listingServerId = listingServerId;
        this.status = status;
        this.countryCode = countryCode;
    }

    public Integer getId() {
        return id;
    }

    public String getListingServerId() {
        return listingServerId;
    }

    public FavouriteStatus getStatus() {
        return status;
    }

    public void setStatus(FavouriteStatus status) {
        this.status = status;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
