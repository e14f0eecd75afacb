/*
 * Case routes authenticate a caller, then let a case's owner apply team commands to the shared
 * team store, answering with the updated team.
 */
package org.melletec.service.akkahttp.cases

import akka.http.scaladsl.marshallers.sprayjson.SprayJsonSupport._
import akka.http.scaladsl.unmarshalling.FromRequestUnmarshaller
import org.melletec.cmmn.actorapi.command.team.CaseTeamCommand
import org.melletec.infrastructure.akkahttp.route.AuthenticatedRoute
import org.melletec.system.CaseSystem
import spray.json.DefaultJsonProtocol._

trait CasesRoute extends AuthenticatedRoute {
  val caseSystem: CaseSystem

  def caseInstanceSubRoute = authenticatedUser & pathPrefix("cases" / Segment)

  /**
   * The lock keeps one case's read, change and write from interleaving; owner alice adding bob
   * turns {alice: owner} into {alice: owner, bob: member}.
   */
  def askCase(user: String, caseInstanceId: String, createCaseCommand: String => CaseTeamCommand) = caseSystem.synchronized {
    caseSystem.teams.get(caseInstanceId).filter(_.get(user).contains("owner")) match {
      case Some(team) =>
        caseSystem.teams += caseInstanceId -> createCaseCommand(user).change(team)
        complete(caseSystem.teams(caseInstanceId))
      // A case that exists but where the user isn't owner also ends here.
      case None => complete(404, s"$user owns no case $caseInstanceId")
    }
  }
}

package team {
  object CaseTeamAPI {
    case class Compatible(user: String, isOwner: Option[Boolean]) {
      def upsertMemberData = user -> (if (isOwner.contains(true)) "owner" else "member")
    }

    object Compatible {
      implicit val format = jsonFormat2(Compatible.apply)
      /**
       * Declared after format, which must already be set when this val is initialised.
       */
      val userReader = implicitly[FromRequestUnmarshaller[Compatible]]
    }
  }
}
