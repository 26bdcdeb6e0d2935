/*
 * Stand-in for the map SDK's search client (the SDK and its search server can't be had here).
 * It answers from the data in search-data.txt (SearchData), computing each answer from the query.
 * Every reply goes to the listener bound by init, posted to the main thread as a server's reply
 * would come after the call has returned.
 */
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class MKSearch {
	public static final int EBUS_TIME_FIRST = 3;
	public static final int EBUS_TRANSFER_FIRST = 4;
	public static final int EBUS_WALK_FIRST = 5;
	static final int TYPE_POI_LIST = 11;
	static final int NOT_FOUND = 100;
	/** The farthest walk to or from a station, in metres. */
	static final int WALK_LIMIT = 1000;
	static final int MAX_PLANS = 5;
	static final double WALK_METRES_PER_MINUTE = 80;
	static final double MINUTES_PER_STOP = 3;
	static final double MINUTES_PER_CHANGE = 5;

	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;
	private int transitPolicy = EBUS_TIME_FIRST;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	private int reply(Consumer<MKSearchListener> answer) {
		MKSearchListener target = listener;
		if (target == null) {
			return -1;
		}
		mainThread.post(() -> answer.accept(target));
		return 0;
	}

	/**
	 * The city argument is never read, and the answer is the matched city's name and centre. The
	 * SDK instead geocodes the given address to its own point within that city.
	 */
	public int geocode(String address, String city) {
		SearchData.City found = SearchData.city(address);
		if (found == null) {
			return reply(target -> target.onGetAddrResult(null, NOT_FOUND));
		}
		MKAddrInfo info = new MKAddrInfo();
		info.strAddr = found.name;
		info.geoPt = found.center;
		return reply(target -> target.onGetAddrResult(info, 0));
	}

	private int replyPois(List<MKPoiInfo> pois) {
		MKPoiResult result = pois.isEmpty() ? null : new MKPoiResult(pois);
		return reply(target -> target.onGetPoiResult(result, TYPE_POI_LIST, result == null ? NOT_FOUND : 0));
	}

	public int poiSearchInCity(String city, String key) {
		List<MKPoiInfo> pois = new ArrayList<>();
		SearchData.City found = SearchData.city(city);
		if (found != null) {
			for (SearchData.Place place : found.places.values()) {
				if (place.name.contains(key)) {
					pois.add(place.toPoi());
				}
			}
			for (SearchData.Line line : found.lines) {
				if (line.name.contains(key)) {
					pois.add(line.toPoi());
				}
			}
		}
		return replyPois(pois);
	}

	public int poiSearchNearBy(String key, GeoPoint center, int radius) {
		List<SearchData.Place> near = new ArrayList<>();
		for (SearchData.City city : SearchData.CITIES.values()) {
			for (SearchData.Place place : city.places.values()) {
				if ((place.name.contains(key) || place.kind.contains(key))
						&& SearchData.metres(center, place.pt) <= radius) {
					near.add(place);
				}
			}
		}
		near.sort(Comparator.comparingInt(place -> SearchData.metres(center, place.pt)));
		List<MKPoiInfo> pois = new ArrayList<>();
		for (SearchData.Place place : near) {
			pois.add(place.toPoi());
		}
		return replyPois(pois);
	}

	public int busLineSearch(String city, String uid) {
		SearchData.City found = SearchData.city(city);
		if (found != null) {
			for (SearchData.Line line : found.lines) {
				if (line.id.equals(uid)) {
					MKRoute route = new MKRoute();
					route.routeType = MKRoute.ROUTE_TYPE_BUS_LINE;
					route.start = line.stops.get(0).pt;
					route.end = line.stops.get(line.stops.size() - 1).pt;
					for (int i = 0; i < line.stops.size(); i++) {
						SearchData.Place stop = line.stops.get(i);
						route.steps.add(new MKStep(stop.name, stop.pt));
						if (i > 0) {
							route.distance += SearchData.metres(line.stops.get(i - 1).pt, stop.pt);
						}
					}
					MKBusLineResult result = new MKBusLineResult(line.title(true), line.firstBus,
							line.lastBus, route);
					return reply(target -> target.onGetBusDetailResult(result, 0));
				}
			}
		}
		return reply(target -> target.onGetBusDetailResult(null, NOT_FOUND));
	}

	public int setTransitPolicy(int policy) {
		transitPolicy = policy;
		return 0;
	}

	/** One ride of a trip: a line from one of its stops to another. */
	private static final class Ride {
		final SearchData.Line line;
		final int on;
		final int off;

		Ride(SearchData.Line line, int on, int off) {
			this.line = line;
			this.on = on;
			this.off = off;
		}

		SearchData.Place onStop() {
			return line.stops.get(on);
		}

		SearchData.Place offStop() {
			return line.stops.get(off);
		}
	}

	/** A trip from one point to another: its rides, and the walks before, between and after. */
	private static final class Trip {
		final List<Ride> rides;
		final List<Integer> walks = new ArrayList<>();
		int walked;
		double minutes;

		Trip(GeoPoint from, GeoPoint to, List<Ride> rides) {
			this.rides = rides;
			GeoPoint at = from;
			for (Ride ride : rides) {
				walks.add(SearchData.metres(at, ride.onStop().pt));
				minutes += Math.abs(ride.off - ride.on) * MINUTES_PER_STOP;
				at = ride.offStop().pt;
			}
			walks.add(SearchData.metres(at, to));
			for (int walk : walks) {
				walked += walk;
			}
			minutes += walked / WALK_METRES_PER_MINUTE + (rides.size() - 1) * MINUTES_PER_CHANGE;
		}

		String key() {
			StringBuilder key = new StringBuilder();
			for (Ride ride : rides) {
				key.append(ride.line.id).append('/');
			}
			return key.toString();
		}

		MKTransitRoutePlan toPlan(GeoPoint from, GeoPoint to) {
			List<MKLine> lines = new ArrayList<>();
			List<MKRoute> routes = new ArrayList<>();
			GeoPoint at = from;
			for (int i = 0; i <= rides.size(); i++) {
				MKRoute walk = new MKRoute();
				walk.distance = walks.get(i);
				walk.start = at;
				walk.end = i < rides.size() ? rides.get(i).onStop().pt : to;
				routes.add(walk);
				if (i < rides.size()) {
					Ride ride = rides.get(i);
					lines.add(new MKLine(ride.line.title(ride.off > ride.on), Math.abs(ride.off - ride.on),
							ride.onStop().toPoi(), ride.offStop().toPoi()));
					at = ride.offStop().pt;
				}
			}
			return new MKTransitRoutePlan(lines, routes, from, to);
		}
	}

	private Comparator<Trip> policyOrder() {
		Comparator<Trip> quickest = Comparator.comparingDouble(trip -> trip.minutes);
		if (transitPolicy == EBUS_TRANSFER_FIRST) {
			return Comparator.<Trip>comparingInt(trip -> trip.rides.size()).thenComparing(quickest);
		}
		if (transitPolicy == EBUS_WALK_FIRST) {
			return Comparator.<Trip>comparingInt(trip -> trip.walked).thenComparing(quickest);
		}
		return quickest;
	}

	/**
	 * Plans of one line, or of two lines with one change at a station they share, from a station
	 * within walking distance of the start to one within walking distance of the end: the
	 * quickest for each choice of lines, ordered by the transit policy.
	 */
	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		SearchData.City found = SearchData.city(city);
		GeoPoint from = found == null ? null : found.locate(start);
		GeoPoint to = found == null ? null : found.locate(end);
		Map<String, Trip> best = new LinkedHashMap<>();
		if (from != null && to != null) {
			for (SearchData.Line first : found.lines) {
				for (int on = 0; on < first.stops.size(); on++) {
					if (SearchData.metres(from, first.stops.get(on).pt) > WALK_LIMIT) {
						continue;
					}
					for (int off = 0; off < first.stops.size(); off++) {
						if (off == on) {
							continue;
						}
						Ride ride = new Ride(first, on, off);
						keepQuickest(best, new Trip(from, to, List.of(ride)));
						for (SearchData.Line second : found.lines) {
							int change = second.stops.indexOf(ride.offStop());
							for (int last = 0; second != first && change >= 0 && last < second.stops.size(); last++) {
								if (last != change) {
									keepQuickest(best, new Trip(from, to, List.of(ride, new Ride(second, change, last))));
								}
							}
						}
					}
				}
			}
		}
		List<Trip> trips = new ArrayList<>(best.values());
		trips.sort(policyOrder());
		List<MKTransitRoutePlan> plans = new ArrayList<>();
		for (Trip trip : trips.subList(0, Math.min(MAX_PLANS, trips.size()))) {
			plans.add(trip.toPlan(from, to));
		}
		MKTransitRouteResult result = plans.isEmpty() ? null : new MKTransitRouteResult(plans);
		return reply(target -> target.onGetTransitRouteResult(result, result == null ? NOT_FOUND : 0));
	}

	/** Keeps a trip whose last walk is within the limit, if it is the quickest on its lines. */
	private static void keepQuickest(Map<String, Trip> best, Trip trip) {
		String key = trip.key();
		Trip kept = best.get(key);
		if (trip.walks.get(trip.walks.size() - 1) <= WALK_LIMIT
				&& (kept == null || trip.minutes < kept.minutes)) {
			best.put(key, trip);
		}
	}
}
