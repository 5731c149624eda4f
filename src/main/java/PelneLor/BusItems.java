package PelneLor;

/**
 * One trip of the bus timetable, as AppData.insertDataFromJSON fills it for addBusDetails.
 */
public class BusItems {
	public String id, day, salida, destination, depurate_time, arrival_time, visible;
}
