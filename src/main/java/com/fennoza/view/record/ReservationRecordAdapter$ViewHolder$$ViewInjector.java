/*
 * Binds the five text fields of a reservation row into ReservationRecordAdapter.ViewHolder. inject
 * looks up each id in source as a required view and casts it to TextView, and reset nulls the same
 * five fields. A row layout missing any of the ids fails in inject, with the quoted field name in
 * the error. A view at one of these ids that is not a TextView fails the cast.
 */
package com.fennoza.view.record;

import android.view.View;

import butterknife.ButterKnife;

import com.fennoza.R;

public class ReservationRecordAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.fennoza.view.record.ReservationRecordAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reservation_record_id, "field 'mTvReservationId'");
        target.mTvReservationId = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.reservation_create_time, "field 'mTvReservationCreateTime'");
        target.mTvReservationCreateTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.reservation_end_time, "field 'mTvReservationEndTime'");
        target.mTvReservationEndTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.reservation_use_time, "field 'mTvReservationUseTime'");
        target.mTvReservationUseTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.reservation_status, "field 'mTvReservationStatus'");
        target.mTvReservationStatus = (android.widget.TextView) view;
    }

    /**
     * Clears the holder's references to the row's views.
     */
    public static void reset(com.fennoza.view.record.ReservationRecordAdapter.ViewHolder target) {
        target.mTvReservationId = null;
        target.mTvReservationCreateTime = null;
        target.mTvReservationEndTime = null;
        target.mTvReservationUseTime = null;
        target.mTvReservationStatus = null;
    }
}
