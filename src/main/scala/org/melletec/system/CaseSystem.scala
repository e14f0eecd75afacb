/*
 * Holds every case's team map, loaded once from a JSON file of case ids to name-role objects.
 */
package org.melletec.system

import java.nio.file.{Files, Paths}
import spray.json._
import spray.json.DefaultJsonProtocol._

class CaseSystem(storage: String) {
  var teams = JsonParser(Files.readString(Paths.get(storage))).convertTo[Map[String, Map[String, String]]]
}
