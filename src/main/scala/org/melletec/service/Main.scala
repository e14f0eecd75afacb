/*
 * Starts an actor system, loads case teams from the file named by the first argument and serves
 * storage and deprecated team routes on localhost port 8080.
 */
package org.melletec.service

import akka.actor.ActorSystem
import akka.http.scaladsl.Http
import akka.http.scaladsl.server.Directives._
import org.melletec.service.akkahttp.cases.deprecated.DeprecatedCaseTeamRoute
import org.melletec.service.akkahttp.storage.StorageRoutes
import org.melletec.system.CaseSystem

object Main extends App {
  implicit val system = ActorSystem()
  val caseSystem = new CaseSystem(args(0))
  // Storage routes are tried first, and team routes only get the requests they reject.
  Http().newServerAt("localhost", 8080).bind(concat(new StorageRoutes(caseSystem).routes, new DeprecatedCaseTeamRoute(caseSystem).routes))
}
