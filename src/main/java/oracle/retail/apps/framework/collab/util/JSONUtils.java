package oracle.retail.apps.framework.collab.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import oracle.adf.share.logging.ADFLogger;
import oracle.retail.apps.framework.collab.exception.RAFCollabException;

import org.apache.http.HttpEntity;

/**
 * JSONUtils contains methods to parse JSON strings to objects and vice-versa
 *
 */
public class JSONUtils {
	private static ADFLogger LOGGER = ADFLogger.createADFLogger(JSONUtils.class);

	/**
	 * @return Jackson object mapper that de-serializes JSON content into java objects. Object mapper is configured not to fail for unknown properties
	 */
	private static ObjectMapper getObjectMapper() {
		ObjectMapper mapper = new ObjectMapper();
		// Unknown JSON fields are skipped instead of failing, so the target class only needs the
		// properties it reads.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper;
	}

	/**
	 * Parses the content of an HTTP entity containing JSON and converts it to a object type referenced by the second parameter,
	 * using Jackson
	 *
	 * @param entity - HTTP entity whose content holds the JSON
	 * @param clazz - Type reference for the java object to wrap the JSON string into
	 * @param <T> - Java bean object type
	 * @return bean Object in java form
	 */
	public static <T> T parseContentAsJSON(HttpEntity entity, Class<T> clazz) {
		T result = null;
		try {
			// A null entity or class returns null without reading; a failed read throws instead,
			// so null never means a parse error.
			if(entity != null && clazz != null) {
				result = getObjectMapper().readValue(entity.getContent(), clazz);
			}
		} catch (IOException e) {
			LOGGER.severe("An IOException occured while parsing into a JSON", e.getMessage());
			// No throws clause is declared, so RAFCollabException must be unchecked and callers
			// are not forced to catch it.
			throw new RAFCollabException(e);
		}
		return result;
	}

	/**
	 * Parses an object existing in memory and converts it to a JSON string
	 *
	 * @param object - bean Object in java form
	 * @param <T> - Java bean object type
	 * @return JSON string version of the java object in the first parameter
	 */
	public static <T> String parseJSONObjectAsString(T object) {
		String jsonString = null;
		try {
			// A null object yields null rather than the JSON text "null".
			if(object != null) {
				jsonString = getObjectMapper().writeValueAsString(object);
			}
		} catch (JsonProcessingException e) {
			LOGGER.severe("A JSONProcessing exception occured while converting a JSON to a string", e.getMessage());
			throw new RAFCollabException(e);
		}
		return jsonString;
	}
}
