package org.melletec.service.akkahttp.cases.deprecated

import org.melletec.cmmn.actorapi.command.team.DeprecatedUpsert
import org.melletec.cmmn.actorapi.command.team.removemember.{RemoveCaseTeamTenantRole, RemoveCaseTeamUser}
import org.melletec.service.akkahttp.cases.CasesRoute
import org.melletec.service.akkahttp.cases.team.CaseTeamAPI
import org.melletec.system.CaseSystem

/**
  * Deprecated routes to add and remove case team members through the backward compatible case team format.
  */
class DeprecatedCaseTeamRoute(override val caseSystem: CaseSystem) extends CasesRoute {

  /**
   * These routes stay callable but are left out of the Swagger documentation.
   */
  override val addToSwaggerRoutes: Boolean = false

  /**
   * Both routes share the caseteam path, so the HTTP method alone decides which one handles a
   * request.
   */
  override def routes = concat(putCaseTeamMember, deleteCaseTeamMember)

  def putCaseTeamMember = {
    put {
      caseInstanceSubRoute { (user, caseInstanceId) => {
        path("caseteam") {
          entity(as(CaseTeamAPI.Compatible.userReader)) { input =>
            // The body is read in the backward compatible format, and the case receives only the
            // member data derived from it.
            askCase(user, caseInstanceId, caseOwner => new DeprecatedUpsert(caseOwner, caseInstanceId, input.upsertMemberData))
          }
        }
      }}
    }
  }

  def deleteCaseTeamMember = {
    delete {
      caseInstanceSubRoute { (user, caseInstanceId) => {
        path("caseteam" / Segment) { memberId =>
          // Optional query parameter "type"; only "role" removes a tenant role, anything else removes a user
          parameters("type".?) {
            case Some("role") => askCase(user, caseInstanceId, caseMember => new RemoveCaseTeamTenantRole(caseMember, caseInstanceId, memberId))
            case _ => askCase(user, caseInstanceId, caseMember => new RemoveCaseTeamUser(caseMember, caseInstanceId, memberId))
          }
        }
      }}
    }
  }
}
