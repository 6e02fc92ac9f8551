/*
 * Represents one store as read-only data, with coordinates, contacts, opening hours and services
 * kept as received. getLocation parses the text coordinates into a TetaLocation. getPhoneNumber
 * picks the first contact. getTodayHours matches the current weekday against each
 * StoreOpeningHour's Day.
 */
package cz.nordevio.tetadrugstore.model.v2.store;

import cz.nordevio.tetadrugstore.model.TetaLocation;

import java.util.Calendar;
import java.util.List;

public class Store {

    private String city;
    private String companyName;
    private List<StoreContact> contacts;
    private String expeditionCenter;
    private String externalId;
    private String ico;
    private int id;
    private String latitude;
    private String longitude;
    private String name;
    private List<StoreOpeningHour> openingHours;
    private String region;
    private List<StoreService> services;
    private String street;
    private String zip;

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getIco() {
        return ico;
    }

    public TetaLocation getLocation() {
        try {
            // Missing or blank coordinates give null before any parsing. A parse failure, such as
            // a comma decimal like "49,5", is swallowed below and also gives null.
            if (longitude == null || longitude.isBlank() || latitude == null || latitude.isBlank()) {
                return null;
            }
            final double latitude = Double.parseDouble(this.latitude);
            final double longitude = Double.parseDouble(this.longitude);
            return new TetaLocation(latitude, longitude);
        } catch (Exception ignored) {
        }
        return null;
    }

    public List<StoreOpeningHour> getOpeningHours() {
        return openingHours;
    }

    public String getPhoneNumber() {
        // Only the first contact's phone is used; an empty contact list gives null.
        return contacts.isEmpty() ? null : contacts.get(0).getPhone();
    }

    public String getRegion() {
        return region;
    }

    public List<StoreService> getServices() {
        return services;
    }

    public String getStreet() {
        return street;
    }

    public StoreOpeningHour getTodayHours() {
        // Calendar numbers Sunday as 1 and Saturday as 7, and this maps the value to Monday 1
        // through Sunday 7. For example, Tuesday 3 becomes 2 and Sunday 1 becomes 7, which is the
        // numbering compared with Day.calendarDay below.
        int calendarDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (calendarDay == Calendar.SUNDAY) {
            calendarDay = 7;
        } else {
            calendarDay--;
        }

        // The first entry whose day matches wins; null is returned when no entry covers today.
        for (StoreOpeningHour hour : openingHours) {
            if (calendarDay == hour.getDay().calendarDay) {
                return hour;
            }
        }

        return null;
    }

    public String getZip() {
        return zip;
    }
}
