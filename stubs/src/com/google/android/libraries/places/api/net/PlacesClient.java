// Stand-in for the Places SDK client: asks the backend stand-in at the setting app.google.url, on a
// background thread; the Tasks report on the main looper.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PlacesClient {
    private interface Answer<T> {
        T read(JsonObject json);
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return ask("maps/api/place/autocomplete/json?input=" + encode(request.query), json -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray("predictions")) {
                JsonObject prediction = element.getAsJsonObject();
                // Only the place id and description are kept, whereas the Places SDK prediction
                // also carries primary and secondary text and place types.
                predictions.add(new AutocompletePrediction(text(prediction, "place_id"), text(prediction, "description")));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return ask("maps/api/place/details/json?place_id=" + encode(request.placeId), json -> {
            JsonObject result = json.getAsJsonObject("result");
            JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
            List<AddressComponent> components = new ArrayList<>();
            for (JsonElement element : result.getAsJsonArray("address_components")) {
                JsonObject component = element.getAsJsonObject();
                List<String> types = new ArrayList<>();
                for (JsonElement type : component.getAsJsonArray("types")) types.add(type.getAsString());
                // Only long_name is read, whereas the Places SDK component also carries a short
                // name.
                components.add(new AddressComponent(text(component, "long_name"), types));
            }
            LatLng latLng = new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
            return new FetchPlaceResponse(new Place(text(result, "formatted_address"), latLng, new AddressComponents(components)));
        });
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Each call runs on its own daemon thread and sends no API key, whereas the Places SDK
     * authenticates with the key given to Places.initialize.
     */
    private static <T> Task<T> ask(String path, Answer<T> answer) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Thread thread = new Thread(() -> {
            String base = System.getProperty("app.google.url", "https://maps.googleapis.com/");
            T result;
            try (Reader in = new InputStreamReader(new URL(base + path).openStream(), StandardCharsets.UTF_8)) {
                result = answer.read(JsonParser.parseReader(in).getAsJsonObject());
            } catch (Exception e) {
                // Network and JSON failures alike become status 13 here, whereas the Places SDK
                // reports distinct status codes for different failures.
                source.setException(new ApiException(13, e.toString()));
                return;
            }
            source.setResult(result);
        });
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }
}
