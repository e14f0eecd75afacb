/*
 * Base for authenticated routes, nesting the added sub-routes under a path prefix.
 */
package org.melletec.infrastructure.akkahttp.route

import akka.http.scaladsl.server.{Directives, Route}
import akka.http.scaladsl.server.directives.Credentials.Provided

trait AuthenticatedRoute extends Directives {
  val prefix = ""
  val addToSwaggerRoutes = true
  var subRoutes = Seq[AuthenticatedRoute]()

  def addSubRoute(subRoute: AuthenticatedRoute) = subRoutes :+= subRoute

  def routes: Route = pathPrefix(prefix) { concat(subRoutes.map(_.routes): _*) }

  /**
   * Only provided credentials match, so requests without a token are rejected, and the raw token
   * itself serves as the user name.
   */
  def authenticatedUser = authenticateOAuth2PF("melletec", { case Provided(token) => token })
}
