/*
 * Part of the stand-in for the map SDK's search server (MKSearch), which can't be had here: the
 * cities, stations, places and lines it answers from, read once from search-data.txt beside it.
 */
package com.baidu.mapapi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchData {
	static final String STATION_KIND = "公交站";

	static final class Place {
		final String name;
		final String kind;
		final GeoPoint pt;
		final List<String> lines = new ArrayList<>();

		Place(String name, String kind, GeoPoint pt) {
			this.name = name;
			this.kind = kind;
			this.pt = pt;
		}

		boolean isStation() {
			return kind.equals(STATION_KIND);
		}

		MKPoiInfo toPoi() {
			MKPoiInfo poi = new MKPoiInfo();
			poi.name = name;
			poi.address = isStation() ? String.join(";", lines) : kind;
			poi.uid = name;
			poi.pt = pt;
			poi.ePoiType = isStation() ? 1 : 0;
			return poi;
		}
	}

	static final class Line {
		final String id;
		final String name;
		final int poiType;
		final String firstBus;
		final String lastBus;
		final List<Place> stops = new ArrayList<>();

		Line(String[] fields) {
			poiType = fields[0].equals("subway") ? 4 : 2;
			id = fields[1];
			name = fields[2];
			firstBus = fields[3];
			lastBus = fields[4];
		}

		/** The two terminals in the direction of travel, such as A-B. */
		String terminals(boolean forward) {
			String first = stops.get(0).name;
			String last = stops.get(stops.size() - 1).name;
			return forward ? first + "-" + last : last + "-" + first;
		}

		/** The name with the terminals in the direction of travel, such as 1路(A-B). */
		String title(boolean forward) {
			return name + "(" + terminals(forward) + ")";
		}

		MKPoiInfo toPoi() {
			MKPoiInfo poi = new MKPoiInfo();
			poi.name = name;
			poi.address = terminals(true);
			poi.uid = id;
			poi.pt = stops.get(0).pt;
			poi.ePoiType = poiType;
			return poi;
		}
	}

	static final class City {
		final String name;
		final GeoPoint center;
		final Map<String, Place> places = new LinkedHashMap<>();
		final List<Line> lines = new ArrayList<>();

		City(String name, GeoPoint center) {
			this.name = name;
			this.center = center;
		}

		/** A node is its point, else its name as a station or place of this city. */
		GeoPoint locate(MKPlanNode node) {
			if (node.pt != null) {
				return node.pt;
			}
			Place place = places.get(node.name);
			return place == null ? null : place.pt;
		}
	}

	static final Map<String, City> CITIES = read();

	static City city(String name) {
		return CITIES.get(name);
	}

	/** Straight-line distance in metres. */
	static int metres(GeoPoint a, GeoPoint b) {
		double latitude = Math.toRadians((a.getLatitudeE6() + b.getLatitudeE6()) / 2e6);
		double north = (a.getLatitudeE6() - b.getLatitudeE6()) / 1e6 * 111195;
		double east = (a.getLongitudeE6() - b.getLongitudeE6()) / 1e6 * 111195 * Math.cos(latitude);
		return (int) Math.round(Math.hypot(north, east));
	}

	private static GeoPoint point(String latitude, String longitude) {
		return new GeoPoint(Integer.parseInt(latitude), Integer.parseInt(longitude));
	}

	private static Map<String, City> read() {
		Map<String, City> cities = new HashMap<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				SearchData.class.getResourceAsStream("search-data.txt"), StandardCharsets.UTF_8))) {
			City city = null;
			for (String text = reader.readLine(); text != null; text = reader.readLine()) {
				String[] fields = text.trim().split("\\s+");
				switch (fields[0]) {
				case "city":
					city = new City(fields[1], point(fields[2], fields[3]));
					cities.put(city.name, city);
					break;
				case "station":
				case "place":
					boolean station = fields[0].equals("station");
					Place place = station ? new Place(fields[1], STATION_KIND, point(fields[2], fields[3]))
							: new Place(fields[1], fields[2], point(fields[3], fields[4]));
					city.places.put(place.name, place);
					break;
				case "bus":
				case "subway":
					Line line = new Line(fields);
					for (int i = 5; i < fields.length; i++) {
						Place stop = city.places.get(fields[i]);
						stop.lines.add(line.name);
						line.stops.add(stop);
					}
					city.lines.add(line);
					break;
				default:
					break;
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return cities;
	}
}
